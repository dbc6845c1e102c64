/*
 * ListView adapter that shows each Comment as a row with the author's photo and name, the text and
 * the creation date, inflated from layout_item_comment_service. Rows are recycled with a
 * ViewHolder kept in the view tag. Every bind rewrites all four views, including the empty cases,
 * so a reused row never shows the previous comment.
 */
package com.nordeto.distrito_appnimal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.Comment;

import java.util.List;

public class CommentsServiceAdapter extends BaseAdapter {

    private List<Comment> items;
    private Context context;

    public CommentsServiceAdapter(List<Comment> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Replaces the list and redraws; a null list makes getCount throw NullPointerException.
     */
    public void setItems(List<Comment> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Comment item = items.get(position);

        ViewHolder viewHolder;

        // A reused row brings the holder that was stored in its tag when it was inflated.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        else {
            // attachToRoot is false because ListView adds the returned row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_comment_service, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // Image and name come from the comment's user, and are cleared when it has none.
        if (item.getUser() != null) {
            viewHolder.imageView.setImageURI(item.getUser().getProfileImage());
            viewHolder.teNamePerson.setText(item.getUser().getName());
        } else {
            viewHolder.imageView.setImageURI((String) null);
            viewHolder.teNamePerson.setText("");
        }

        // A null comment text clears the text.
        if (item.getComment() != null) {
            viewHolder.teComment.setText(item.getComment());
        } else {
            viewHolder.teComment.setText("");
        }

        // Shown as given; a null date appears as empty text, since TextView treats null text as
        // empty.
        viewHolder.textViewDate.setText(item.getDateCreated());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.imagePerson)
        SimpleDraweeView imageView;
        @BindView(R.id.teNamePerson)
        TextView teNamePerson;
        @BindView(R.id.teComment)
        TextView teComment;
        @BindView(R.id.textViewDate)
        TextView textViewDate;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
