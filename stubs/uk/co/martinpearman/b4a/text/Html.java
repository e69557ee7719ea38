// Working replacement of the Html library (uk.co.martinpearman.b4a.text): android.text.Html.
package uk.co.martinpearman.b4a.text;

public class Html {
    /** The styled text (a Spanned) of the given HTML. */
    public Object FromHtml(String html) {
        return android.text.Html.fromHtml(html == null ? "" : html, android.text.Html.FROM_HTML_MODE_LEGACY);
    }
}
