/*
 * Plain entity for one error code, holding an id, a name and two description texts, with getters
 * and setters and no other logic.
 */
package by.torsadex.app.dao;

public class ErrorCode {

    /**
     * The id is a boxed Long, so the no-argument constructor leaves it null, while the
     * four-argument constructor fills every field.
     */
    private Long id;
    private String name;
    private String rus_description;
    private String en_description;

    public ErrorCode() {
    }

    public ErrorCode(Long id) {
        this.id = id;
    }

    public ErrorCode(Long id, String name, String rus_description, String en_description) {
        this.id = id;
        this.name = name;
        this.rus_description = rus_description;
        this.en_description = en_description;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRus_description() {
        return rus_description;
    }

    public void setRus_description(String rus_description) {
        this.rus_description = rus_description;
    }

    public String getEn_description() {
        return en_description;
    }

    public void setEn_description(String en_description) {
        this.en_description = en_description;
    }

}
