/*
 * Link row pairing a brand id with an error code id, so a brand's codes are the rows that carry
 * its id. All three fields are nullable Longs, and nothing here checks that the ids exist.
 */
package by.torsadex.app.dao;

/**
 * Entity linking a brand to one of its error codes.
 */
public class BrandError {

    private Long id;
    private Long brandId;
    private Long errorId;

    public BrandError(Long id, Long brandId, Long errorId) {
        this.id = id;
        this.brandId = brandId;
        this.errorId = errorId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public Long getErrorId() {
        return errorId;
    }

    public void setErrorId(Long errorId) {
        this.errorId = errorId;
    }

}
