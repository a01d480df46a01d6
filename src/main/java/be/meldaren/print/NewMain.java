/*
 * Prints a sample HTML string twice: once without only its html, b, i and u tags, once without any
 * tag.
 */
package be.meldaren.print;

public class NewMain {

    /**
    * @param args the command line arguments
     */

    public static void main(String[] args) {

        String test = "<html>Dit is <b>Bold</b> en <i>Italic en <u>Underline</u> tekst</html>";

        System.out.println( test.replaceAll("<\\/?((html)|(b)|(u)|(i))>", "") );
        System.out.println( test.replaceAll("<[^>]*>", "") );
    }
}
