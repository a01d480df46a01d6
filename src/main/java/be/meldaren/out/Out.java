package be.meldaren.out;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * Redirects standard output and standard error so that everything printed goes both to a log file
 * in the .vea directory and to the console output that was in place before.
 */
public class Out {
    
    public static String OUT_PATH_NAME = System.getProperty("user.home") + System.getProperty("file.separator") + ".vea";
    
    public static void init() {
        try {
            File dir = new File(OUT_PATH_NAME);
            // mkdir creates only the last directory level and returns false if it already exists;
            // the result is not checked.
            dir.mkdir();
            
            String logOutFileName = OUT_PATH_NAME + System.getProperty("file.separator") + "System.out";
            File logOutFile = new File(logOutFileName);
            // Opens the file without append, so each init empties the log of the previous run.
            FileOutputStream fos = new FileOutputStream(logOutFile);
            CombinedOutputStream cos = new CombinedOutputStream(fos, System.out);
            PrintStream ps = new PrintStream(cos);

            System.setOut(ps);
            // Both setOut and setErr get this one stream, so error text also goes to the earlier
            // System.out rather than to System.err.
            System.setErr(ps);
        } catch (Exception ex_) {
            // Failures before setErr print to the original error stream.
            ex_.printStackTrace();
        }
    }
}
