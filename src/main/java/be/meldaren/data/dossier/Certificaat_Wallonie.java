/*
 * Holds a flat set of boolean flags and text values for one certificate form, with no behaviour
 * beyond JavaBeans getters and setters. Most boolean V-fields have a companion lowercase _ok flag,
 * and the two are read and written independently: nothing here links a flag to its pair or checks
 * the strings. Starting values come only from the field initializers, so a freshly built instance
 * already carries a fixed mix of true and false answers. Dossier creates one instance per dossier
 * and exposes it through its own accessor.
 */
package be.meldaren.data.dossier;

import java.io.Serializable;

/**
 * Serializable works without extra code because every field is a primitive boolean or a String;
 * adding a field of a non-serializable type would make serializing the whole object fail.
 */
public class Certificaat_Wallonie  implements Serializable {
    /**
     * V1, V2, V6, V9, V10, V11 and V12_1 start true while V3, V4, V5, V12 and V13 start false, so
     * changing an initializer changes the default every new instance starts with.
     */
    protected boolean V1 = true;
    /**
     * Every _ok flag starts false, whatever the starting value of its paired V-field.
     */
    protected boolean v1_ok = false;
    protected boolean V2 = true;
    protected boolean v2_ok = false;
    protected boolean V3 = false;
    protected boolean v3_ok = false;
    /**
     * Text fields have no initializer and stay null until their setter is called, so anything
     * reading them must handle null.
     */
    protected String V3_1;
    protected String V3_2;

    /**
     * V3_3 has no initializer but still starts false, the Java default for a boolean field.
     */
    protected boolean V3_3;
    protected boolean v3_3_ok = false;
    protected boolean V4 = false;
    protected boolean v4_ok = false;
    protected String V4_1;
    protected boolean V5 = false;

    protected boolean v5_ok = false;
    protected String V5_1;
    protected boolean V6 = true;
    protected boolean v6_ok = false;
    protected String V7;
    protected String V8;
    protected boolean V9 = true;
    protected boolean v9_ok = false;

    protected boolean V10 = true;
    protected boolean v10_ok = false;
    protected boolean V11 = true;
    protected boolean v11_ok = false;
    protected boolean V12 = false;
    protected boolean v12_ok = false;
    /**
     * V12_1 starts true even though V12 starts false; this class does not keep the two consistent.
     */
    protected boolean V12_1 = true;
    protected boolean v12_1_ok = false;
    protected String V12_2;
    protected boolean V13 = false;
    protected boolean v13_ok = false;
    protected String V13_1;

    /**
     * V14 to V19, like V7 and V8 above, are plain strings with no _ok companion.
     */
    protected String V14;
    protected String V15;
    protected String V16;
    protected String V17;
    protected String V18;
    protected String V19;

    /**
     * Boolean accessors use the is prefix, so JavaBeans introspection reports them as readable
     * properties named like v13_ok and v13.
     */
    public boolean isV13_ok() {
        return v13_ok;
    }

    /**
     * Setters accept any value without validation and take effect immediately.
     */
    public void setV13_ok(boolean v13_ok) {
        this.v13_ok = v13_ok;
    }

    public boolean isV12_1_ok() {
        return v12_1_ok;
    }

    public void setV12_1_ok(boolean v12_1_ok) {
        this.v12_1_ok = v12_1_ok;
    }

    public boolean isV12_ok() {
        return v12_ok;
    }

    public void setV12_ok(boolean v12_ok) {
        this.v12_ok = v12_ok;
    }

    public boolean isV11_ok() {
        return v11_ok;
    }

    public void setV11_ok(boolean v11_ok) {
        this.v11_ok = v11_ok;
    }

    public boolean isV10_ok() {
        return v10_ok;
    }

    public void setV10_ok(boolean v10_ok) {
        this.v10_ok = v10_ok;
    }

    public boolean isV9_ok() {
        return v9_ok;
    }

    public void setV9_ok(boolean v9_ok) {
        this.v9_ok = v9_ok;
    }

    public boolean isV6_ok() {
        return v6_ok;
    }

    public void setV6_ok(boolean v6_ok) {
        this.v6_ok = v6_ok;
    }

    public boolean isV5_ok() {
        return v5_ok;
    }

    public void setV5_ok(boolean v5_ok) {
        this.v5_ok = v5_ok;
    }

    public boolean isV4_ok() {
        return v4_ok;
    }

    public void setV4_ok(boolean v4_ok) {
        this.v4_ok = v4_ok;
    }

    public boolean isV3_3_ok() {
        return v3_3_ok;
    }

    public void setV3_3_ok(boolean v3_3_ok) {
        this.v3_3_ok = v3_3_ok;
    }

    public boolean isV3_ok() {
        return v3_ok;
    }

    public void setV3_ok(boolean v3_ok) {
        this.v3_ok = v3_ok;
    }

    public boolean isV2_ok() {
        return v2_ok;
    }

    public void setV2_ok(boolean v2_ok) {
        this.v2_ok = v2_ok;
    }

    public boolean isV1_ok() {
        return v1_ok;
    }

    public void setV1_ok(boolean v1_ok) {
        this.v1_ok = v1_ok;
    }

    public String getV19() {
        return V19;
    }

    public void setV19(String v19) {
        // The parameter v19 differs from the field V19 only in case, so this plain assignment
        // writes the field; the same holds for every setter below that omits this.
        V19 = v19;
    }

    public String getV18() {
        return V18;
    }

    public void setV18(String v18) {
        V18 = v18;
    }

    public String getV17() {
        return V17;
    }

    public void setV17(String v17) {
        V17 = v17;
    }

    public String getV16() {
        return V16;
    }

    public void setV16(String v16) {
        V16 = v16;
    }

    public String getV15() {
        return V15;
    }

    public void setV15(String v15) {
        V15 = v15;
    }

    public String getV14() {
        return V14;
    }

    public void setV14(String v14) {
        V14 = v14;
    }

    public String getV13_1() {
        return V13_1;
    }

    public void setV13_1(String v13_1) {
        V13_1 = v13_1;
    }

    public boolean isV13() {
        return V13;
    }

    public void setV13(boolean v13) {
        V13 = v13;
    }

    public String getV12_2() {
        return V12_2;
    }

    public void setV12_2(String v12_2) {
        V12_2 = v12_2;
    }

    public boolean isV12_1() {
        return V12_1;
    }

    public void setV12_1(boolean v12_1) {
        V12_1 = v12_1;
    }

    public boolean isV12() {
        return V12;
    }

    public void setV12(boolean v12) {
        V12 = v12;
    }

    public boolean isV11() {
        return V11;
    }

    public void setV11(boolean v11) {
        V11 = v11;
    }

    public boolean isV10() {
        return V10;
    }

    public void setV10(boolean v10) {
        V10 = v10;
    }

    public boolean isV9() {
        return V9;
    }

    public void setV9(boolean v9) {
        V9 = v9;
    }

    public String getV8() {
        return V8;
    }

    public void setV8(String v8) {
        V8 = v8;
    }

    public String getV7() {
        return V7;
    }

    public void setV7(String v7) {
        V7 = v7;
    }

    public boolean isV6() {
        return V6;
    }

    public void setV6(boolean v6) {
        V6 = v6;
    }

    public String getV5_1() {
        return V5_1;
    }

    public void setV5_1(String v5_1) {
        V5_1 = v5_1;
    }

    public boolean isV5() {
        return V5;
    }

    public void setV5(boolean v5) {
        V5 = v5;
    }

    public String getV4_1() {
        return V4_1;
    }

    public void setV4_1(String v4_1) {
        V4_1 = v4_1;
    }

    public boolean isV4() {
        return V4;
    }

    public void setV4(boolean v4) {
        V4 = v4;
    }

    public boolean isV3_3() {
        return V3_3;
    }

    public void setV3_3(boolean v3_3) {
        V3_3 = v3_3;
    }

    public String getV3_2() {
        return V3_2;
    }

    public void setV3_2(String v3_2) {
        V3_2 = v3_2;
    }

    public String getV3_1() {
        return V3_1;
    }

    public void setV3_1(String v3_1) {
        V3_1 = v3_1;
    }

    public boolean isV3() {
        return V3;
    }

    public void setV3(boolean v3) {
        V3 = v3;
    }

    public boolean isV2() {
        return V2;
    }

    public void setV2(boolean v2) {
        V2 = v2;
    }

    public boolean isV1() {
        return V1;
    }

    public void setV1(boolean v1) {
        V1 = v1;
    }

}
