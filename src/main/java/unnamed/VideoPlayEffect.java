package unnamed;

/** A one-off effect of the video play screen, shown as a toast (CommentSuccessEffect, LikeSyncFailedEffect...). */
public interface VideoPlayEffect {
}
