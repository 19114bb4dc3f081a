/*
 * Both fields are final and set once in the constructor; content carries the count as a String.
 */
package event;

/** Posted when a dynamic's comments change: its id and the comment count the server sent back. */
public final class CommentUpdateEvent {
    public final String dynamicId;
    public final String content;

    public CommentUpdateEvent(String dynamicId, String content) {
        this.dynamicId = dynamicId;
        this.content = content;
    }
}
