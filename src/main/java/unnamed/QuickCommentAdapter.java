/*
 * RecyclerView adapter for quick comment templates, one TextView per row. setItems keeps the
 * entries that have an id and non-blank content and refreshes the whole list. onCreateViewHolder
 * gives each holder the onItemClick callback, and onBindViewHolder shows the content and attaches
 * an ActionClickListener built from the holder and the item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 快速评论适配器
 * 
 * 用于显示快速评论模板的列表。
 * 
 */
public final class QuickCommentAdapter extends RecyclerView.Adapter {
    /** 评论点击回调 */
    public final Function1 onItemClick;

    /** 评论模板数据列表 */
    public final ArrayList items;

    /**
     * 构造函数
     * 
     * @param function1 点击事件回调
     */
    public QuickCommentAdapter(Function1 function1) {
        onItemClick = function1;
        items = new ArrayList();
    }

    /**
     * 设置评论列表
     * 
     * 只保留带有标识且内容非空白的评论。
     * 
     * @param list 评论列表
     */
    public final void setItems(List list) {
        // Clearing first means an empty list empties the adapter.
        items.clear();
        ArrayList filtered = new ArrayList();
        // The argument must be an ArrayList; it is read by index.
        ArrayList source = (ArrayList) list;
        int size = source.size();
        int i = 0;
        while (i < size) {
            Object element = source.get(i);
            i++;
            Fragment2 item = (Fragment2) element;
            // Entries with a null id, null content or whitespace-only content such as "  " are
            // dropped; the order of the rest is kept.
            if (item.getId() != null) {
                String content = item.getContent();
                if (content != null && !StringUtils.isBlank(content)) {
                    filtered.add(element);
                }
            }
        }
        items.addAll(filtered);
        // The whole list is refreshed, since no per-item change is computed.
        notifyDataSetChanged();
    }

    /**
     * 获取项目总数
     * 
     * @return 评论总数
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 绑定ViewHolder
     * 
     * 将评论数据绑定到ViewHolder。
     * 
     * @param viewHolder ViewHolder实例
     * @param i 位置索引
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextItemViewHolder2 holder = (TextItemViewHolder2) viewHolder;
        holder.getClass();
        Fragment2 item = (Fragment2) items.get(i);
        item.getClass();
        AnimationHolder animationHolder = holder.binding;
        
        // 设置评论文本
        TextView textView = (TextView) animationHolder.second;
        String content = item.getContent();
        // Null content falls back to ""; setItems already drops such items, so this only guards
        // the bind.
        if (content == null) {
            content = "";
        }
        textView.setText(content);
        
        // 设置点击事件
        ((TextView) animationHolder.first).setOnClickListener(new ActionClickListener(15, holder, item));
    }

    /**
     * 创建ViewHolder
     * 
     * 创建评论项的ViewHolder。
     * 
     * @param viewGroup 父视图组
     * @param i 视图类型
     * @return ViewHolder实例
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        // Inflated without attaching, since RecyclerView adds the row itself.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_detail_item_quick_comment, viewGroup, false);
        // A null inflate result raises a missing-view error instead of returning a holder.
        if (viewInflate != null) {
            TextView textView = (TextView) viewInflate;
            // The root TextView fills both slots of AnimationHolder.
            return new TextItemViewHolder2(new AnimationHolder(10, textView, textView), onItemClick);
        }
        ErrorThrower.missingView("rootView");
        return null;
    }

}
