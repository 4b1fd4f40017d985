package by.torsadex.app.service.factory;

import by.torsadex.app.service.api.ErrorCodeService;
import by.torsadex.app.service.api.ReferenceService;

/**
 * Инвентарь сервисов
 */
public interface BaseServiceFactory<Error> {

    /**
     * Базовый сервис для поиска общей информации об ошибках
     */
    ErrorCodeService<Error> getErrorCodeService();

    /**
     * Базовый сервис для поиска избранных ошибок
     */
    ReferenceService<Error> getReferenceService();
}
