package be.meldaren.out;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Copies every byte written to it to two streams, out_1 first and then out_2, and passes flush and
 * close on in the same order.
 */
public class CombinedOutputStream extends OutputStream {
    
    protected OutputStream out_1;
    protected OutputStream out_2;
    
    public OutputStream getOut_2() {
        return out_2;
    }
    
    public void setOut_2(OutputStream out_2) {
        this.out_2 = out_2;
    }
    
    public OutputStream getOut_1() {
        return out_1;
    }
    
    public void setOut_1(OutputStream out_1) {
        this.out_1 = out_1;
    }
    
    public CombinedOutputStream(OutputStream out1, OutputStream out2) {
        setOut_1(out1);
        setOut_2(out2);
    }
    
    /**
     * Both targets must be non-null. If out_1 throws, out_2 is not written by that call.
     */
    public void write(int b) throws IOException {
        out_1.write(b);
        out_2.write(b);
    }
    
    public void close() throws IOException {
        // If closing out_1 throws, out_2 stays open.
        out_1.close();
        out_2.close();
    }
    
    public void flush() throws IOException {
        out_1.flush();
        out_2.flush();
    }
    
    public void write(byte[] b) throws IOException {
        out_1.write(b);
        out_2.write(b);
    }
    
    /**
     * Forwards the same slice, with offset and length unchanged, to each target.
     */
    public void write(byte[] b, int off, int len) throws IOException {
        out_1.write(b, off, len);
        out_2.write(b, off, len);
    }
    
}
