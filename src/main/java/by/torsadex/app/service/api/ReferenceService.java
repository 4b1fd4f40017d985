package by.torsadex.app.service.api;

import by.torsadex.app.dao.Reference;

import java.util.List;

/**
 * Интерфейс, содержаний операции с избранными ошибками
 */
public interface ReferenceService<Error> {

    /**
     * Метод позволяет осуществлять добавление ошибки в избранное
     */
    long addReference(Reference reference);

    /**
     * Метод позволяет осуществлять удаление ошибки из избранного по id ошибки
     */
    void removeReference(long referenceId);

    /**
     * Метод позволяет осуществлять получение описания ошибки по id ошибки из избранного
     */
    Error getErrorByReferenceId(long referenceId);

    /**
     * Метод позволяет осуществлять получение ошибки из избранного по id описания ошибки
     */
    Reference getReferenceByErrorId(long errorId);

    /**
     * Метод позволяет осуществлять получение всех ошибок из избранного
     */
    List<Reference> getAllReference();

}
