/*
 * Models one comment with its text, like and dislike counts, status, creation time and author, and
 * maps JSON names through Gson's SerializedName. Whether the current user liked or disliked the
 * comment is read from the liked_users and disliked_users arrays. Those flags pick the drawables
 * to show, and getDateCreated turns the server timestamp into a long-form date. The comment can
 * move between components as a Parcelable.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;
import com.gyros.androutils.Util;
import com.nordeto.distrito_appnimal.R;

public class Comment  implements Parcelable {

    private String id;
    private String title;
    private String comment;
    private int likes;

    @SerializedName("liked_users")
    private JsonArray likedUsers;

    @SerializedName("disliked_users")
    private JsonArray dislikedUsers;

    private int dislikes;
    @SerializedName("comment_status_id")
    private int commentStatusId;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("user")
    private SimpleUser user;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getComment() {
        return comment;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * Only the size of the array counts, not what it holds, so a null or empty array means not
     * liked.
     */
    public boolean isLiked() {
        return likedUsers != null && likedUsers.size() > 0;
    }

    /**
     * Replaces the array with a one-element array so isLiked returns true. The likes count is left
     * unchanged.
     */
    public void setLiked() {
        likedUsers = new JsonArray();
        likedUsers.add(true);
    }

    public boolean isDisliked() {
        return dislikedUsers != null && dislikedUsers.size() > 0;
    }

    public void setDisliked() {
        dislikedUsers = new JsonArray();
        dislikedUsers.add(true);
    }

    public int getResImageLiked() {
        return isLiked() ? R.drawable.comentarios_like_on : R.drawable.comentarios_like_off;
    }

    public int getResImageDisliked() {
        return isDisliked() ? R.drawable.comentarios_dislike_on : R.drawable.comentarios_dislike_off;
    }

    public int getDislikes() {
        return dislikes;
    }

    public int getCommentStatusId() {
        return commentStatusId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Reads createdAt as "yyyy-MM-dd HH:mm:ss" and writes it as day, month name and year,
     * separated by a literal "de". After every word is capitalized, each "De" goes back to
     * lowercase, so "05 De Marzo De 2018" becomes "05 de Marzo de 2018".
     */
    public String getDateCreated() {
        return Util.capitalizeAllWords(Util.dateFromFormatToFormat(createdAt, "yyyy-MM-dd HH:mm:ss", "dd 'de' MMMM 'de' yyyy")).replace("De", "de");
    }

    public SimpleUser getUser() {
        return user;
    }

    public Comment() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.comment);
        dest.writeInt(this.likes);
        dest.writeInt(this.dislikes);
        dest.writeInt(this.commentStatusId);
        dest.writeString(this.createdAt);
        dest.writeParcelable(this.user, flags);
    }

    protected Comment(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.comment = in.readString();
        this.likes = in.readInt();
        this.dislikes = in.readInt();
        this.commentStatusId = in.readInt();
        this.createdAt = in.readString();
        this.user = in.readParcelable(SimpleUser.class.getClassLoader());
    }

    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
