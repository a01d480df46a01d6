/*
 * Holds one comment text with a form ID and a comment ID, as a plain bean with getters and
 * setters.
 */
package be.meldaren.data.dossier;

public class CommentaarScherm {
    /**
     * commentaarID starts at 0 explicitly; formID has no initializer but is also 0 by the Java
     * default.
     */
    protected int commentaarID=0;
    protected int formID;
    protected String commentaar;

    public int getFormID() {
        return formID;
    }

    public void setFormID(int formID) {
        this.formID = formID;
    }

    public int getCommentaarID() {
        return commentaarID;
    }

    public void setCommentaarID(int commentaarID) {
        this.commentaarID = commentaarID;
    }

    public String getCommentaar() {
        return commentaar;
    }

    public void setCommentaar(String commentaar) {
        this.commentaar = commentaar;
    }
}
