/*
 * Shows each comment in items as one text row: the author's nickname, a full-width colon, then the
 * comment text.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** The comments of a course: who wrote what. */
public final class CommentAdapter extends RecyclerView.Adapter<TextRowHolder> {
    /**
     * Starts empty, so the count is 0 until a list is assigned. Every element must be an
     * ArticleCommentUiModel or binding fails with a cast error.
     */
    public List items = kotlin.collections.CollectionsKt.emptyList();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        ArticleCommentUiModel comment = (ArticleCommentUiModel) items.get(position);
        // Example: nickname Ann and content hi give "Ann：hi"; a null part is written as "null" by
        // string concatenation.
        holder.text.setText(comment.userNickname + "：" + comment.content);
    }
}
