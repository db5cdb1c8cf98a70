package unnamed;

/** A home tab category as the backend sends it; categoryId and categoryName win over id and name. */
public final class HomeCategoryResp {
    @JsonField("categoryId")
    private Long categoryId;
    @JsonField("id")
    private Long id;
    @JsonField("categoryName")
    private String categoryName;
    @JsonField("name")
    private String name;
    /** 3 marks a fixed tab. */
    @JsonField("type")
    private Integer type;

    public final Long getCategoryId() {
        return categoryId;
    }

    public final Long getId() {
        return id;
    }

    public final String getCategoryName() {
        return categoryName;
    }

    public final String getName() {
        return name;
    }

    public final Integer getType() {
        return type;
    }
}
