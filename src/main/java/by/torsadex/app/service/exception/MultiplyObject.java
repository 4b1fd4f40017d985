package by.torsadex.app.service.exception;

/**
 * Своё исключение MultiplyObject
 */
public class MultiplyObject extends RuntimeException {
}
