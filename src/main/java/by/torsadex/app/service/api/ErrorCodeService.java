package by.torsadex.app.service.api;

import by.torsadex.app.dao.Brand;

import java.util.List;

/**
 * Интерфейс, содержаний операции с ошибками
 */
public interface ErrorCodeService<Error> {

    /**
     * Метод позволяет осуществлять поиск марки по поисковой строке
     */
    List<Brand> searchBrandsBySearchString(String brandSearchString);

    /**
     * Метод позволяет осуществлять поиск кода ошибки по id  марки и по поисковой строке
     */
    Error searchErrorCodesByBrandAndSearchString(long brandId, String errorCode);

    /**
     * Метод позволяет осуществлять поиск ошибки по имени и id  марки
     */
    List<Error> getErrorByName(String errorName, long brand_id);

    /**
     * Метод позволяет осуществлять поиск ошибки по id ошибки
     */
    Error getErrorById(long id);
}
