/*
 * Immutable value object for one article entry in a collection list. It holds an id, a title, a
 * cover image URL, a publish time string and the collection's title, and equals compares all five
 * fields.
 */
package unnamed;

public final class ArticleCollectionItemUiModel {

    public final long id;

    public final String title;

    public final String coverUrl;

    public final String publishTime;

    public final String collectionTitle;

    public ArticleCollectionItemUiModel(long id,  String title,
                                        String coverUrl, String publishTime,
                                        String collectionTitle) {
        this.id = id;
        this.title = title;
        this.coverUrl = coverUrl;
        this.publishTime = publishTime;
        this.collectionTitle = collectionTitle;
    }

    @Override
    public final boolean equals(Object other) {
        boolean flag;
        if (this != other) {
            if (!(other instanceof ArticleCollectionItemUiModel)) {
                return false;
            }
            other = (ArticleCollectionItemUiModel) other;
            // All four string fields are compared with equals on this object's values, so a null
            // title, coverUrl, publishTime or collectionTitle here ends in NullPointerException.
            if(id!=((ArticleCollectionItemUiModel) other).id || !title.equals(((ArticleCollectionItemUiModel) other).title) ||!coverUrl.equals(((ArticleCollectionItemUiModel) other).coverUrl) || !publishTime.equals(((ArticleCollectionItemUiModel) other).publishTime) || !collectionTitle.equals(((ArticleCollectionItemUiModel) other).collectionTitle)){
                return false;
            }
            flag = true;
        } else
        {
            flag = true;
        }

        return flag;
    }

    @Override
    public final int hashCode() {
        // The hash starts from Long.hashCode of the id and is multiplied by 31. TextUtils2.hashMix
        // then folds in title, coverUrl and publishTime, and collectionTitle's hash is added last
        // with no further multiply.
        int hashCode = Long.hashCode(id);
        int mul = hashCode * 31;
        mul = TextUtils2.hashMix(mul, 31, title);
        mul = TextUtils2.hashMix(mul, 31, coverUrl);
        mul = TextUtils2.hashMix(mul, 31, publishTime);
        return mul + collectionTitle.hashCode();
    }

    @Override
    public final String toString() {
        // The three helpers share one StringBuilder and get the labels in field order, ending with
        // a closing parenthesis.
        StringBuilder sb = CommonUtils4.buildStringBuilder(id,"ArticleCollectionItemUiModel(id=",", title=",title);
        TextUtils2.appendFourStrings(sb,", coverUrl=",coverUrl,", publishTime=",publishTime);
        return TextUtils2.appendThreeStrings(sb,", collectionTitle=",collectionTitle,")");
    }

}
