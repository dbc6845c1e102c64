/*
 * ListView adapter that renders Comment rows with the author's photo and name, the text, the date,
 * like and dislike counts, and two buttons whose icons come from the comment. Rows are recycled
 * through a ViewHolder kept in the view's tag, so each bind must overwrite every field, or an old
 * comment's values would show. Button taps are passed on, with the row position and the comment,
 * to an optional LikeDislikeable.
 */
package com.nordeto.distrito_appnimal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.Comment;

import java.util.List;

public class CommentsAdapter extends BaseAdapter {

    private List<Comment> items;
    private Context context;
    /**
     * May be null; taps are then ignored.
     */
    private LikeDislikeable likeDislikeable;

    public CommentsAdapter(List<Comment> items, Context context, LikeDislikeable likeDislikeable) {
        this.items = items;
        this.context = context;
        this.likeDislikeable = likeDislikeable;
    }

    /**
     * Replaces the list and redraws every row; a null list makes getCount throw
     * NullPointerException.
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Comment item = items.get(position);

        ViewHolder viewHolder;
        // A recycled row already carries the holder stored in its tag when it was first inflated,
        // so no lookups are repeated.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        else {
            // attachToRoot is false because ListView adds the returned row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_comment, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // User fields are set from the comment's user, and cleared when it has none.
        if (item.getUser() != null) {
            viewHolder.imageView.setImageURI(item.getUser().getProfileImage());
            viewHolder.teNamePerson.setText(item.getUser().getName());
        } else {
            viewHolder.imageView.setImageURI((String) null);
            viewHolder.teNamePerson.setText("");
        }

        if (item.getComment() != null) {
            viewHolder.teComment.setText(item.getComment());
        } else {
            viewHolder.teComment.setText("");
        }

        // The date string is shown exactly as the Comment gives it; no formatting happens here.
        viewHolder.textViewDate.setText(item.getDateCreated());

        // Appending "" turns the count into text. Passing the int straight to setText would treat
        // it as a string resource id.
        viewHolder.textCountLikes.setText(item.getLikes() + "");
        viewHolder.textCountDisklikes.setText(item.getDislikes() + "");

        // The icon resource comes from the Comment, so the comment's state decides which icon each
        // button shows.
        viewHolder.buttonDislike.setImageResource(item.getResImageDisliked());
        // A new listener replaces the one left by the row's previous item. Because position and
        // item are captured here, a row recycled from position 3 to position 7 reports 7 and its
        // new comment.
        viewHolder.buttonDislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeDislikeable != null) {
                    likeDislikeable.onDislike(position, item);
                }
            }
        });

        viewHolder.buttonLike.setImageResource(item.getResImageLiked());
        viewHolder.buttonLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeDislikeable != null) {
                    likeDislikeable.onLike(position, item);
                }
            }
        });

        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder {
        @BindView(R.id.imagePerson)
        SimpleDraweeView imageView;
        @BindView(R.id.teNamePerson)
        TextView teNamePerson;
        @BindView(R.id.teComment)
        TextView teComment;
        @BindView(R.id.textViewDate)
        TextView textViewDate;
        @BindView(R.id.textCountDisklikes)
        TextView textCountDisklikes;
        @BindView(R.id.textCountLikes)
        TextView textCountLikes;
        @BindView(R.id.buttonDislike)
        ImageButton buttonDislike;
        @BindView(R.id.buttonLike)
        ImageButton buttonLike;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped row's position and its Comment for each like or dislike tap.
     */
    public interface LikeDislikeable {
        void onLike(int position, Comment comment);
        void onDislike(int position, Comment comment);
    }

}
