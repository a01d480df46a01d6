/*
 * Serializable set of check items numbered V1 to V7.1. Each item has a boolean vN and a matching
 * vN_ok boolean, and V3 and V6 carry a few extra text entries. The accessors only read and write
 * single fields. No code combines an item with its _ok flag or derives one value from another, so
 * callers must keep them consistent. All fields are primitives or Strings, which default Java
 * serialization handles directly.
 */
package be.meldaren.data.dossier;

import java.io.Serializable;

public class Certificaat_Brussel implements Serializable {

    //V1
    protected boolean v1 = true;
    /**
     * Every _ok flag starts false, whatever the default of its item.
     */
    protected boolean v1_ok = false;

    //V2
    protected boolean v2 = true;
    protected boolean v2_ok = false;

    //V3
    protected boolean v3 = false;
    /**
     * Unlike V1, V2, V4 and V5, this item starts false.
     */
    protected boolean v3_ok = false;

    /**
     * The area here and the V max under V6 are Strings. No parsing or unit check is done, so any
     * text, including an empty one, is stored.
     */
    protected String v3_1; // m2

    protected String v3_2; // collectieve
    /**
     * V3_2_autre and V3_3 begin with a capital V, but their accessors are getV3_2_autre and
     * isV3_3, following the same pattern as the lower-case fields.
     */
    protected String V3_2_autre; // collectif autre
    /**
     * Has no initializer, so it starts false, like V3_3_ok.
     */
    protected boolean V3_3; // buitengewone reden
    protected boolean V3_3_ok = false; // buitengewone reden presence du rapport

    //V4
    protected boolean v4 = true;
    protected boolean v4_ok = false;

    //V4.1
    protected boolean v4_1 = true;
    protected boolean v4_1_ok = false; // de CEPARU attest is in orde

    //V5
    protected boolean v5 = true;
    protected boolean v5_ok = false;

    //V6
    protected boolean v6 = false;
    /**
     * v6 starts false while its sub-item v6_1 starts true. Nothing forces one to follow the other.
     */
    protected boolean v6_ok = false;

    //V6.1
    protected boolean v6_1 = true;
    protected boolean v6_1_ok = false;

    protected String v6_2; // V max (m3)

    //V7
    protected boolean v7 = false;
    /**
     * Same pattern as V6: v7 starts false and v7_1 starts true, each set on its own.
     */
    protected boolean v7_ok = false;

    //V7.1
    protected boolean v7_1 = true;
    protected boolean v7_1_ok = false; // Rapport KP is in orde

    public boolean isV7_1_ok() {
        return v7_1_ok;
    }

    public void setV7_1_ok(boolean v7_1_ok) {
        this.v7_1_ok = v7_1_ok;
    }

    public boolean isV7_ok() {
        return v7_ok;
    }

    public void setV7_ok(boolean v7_ok) {
        this.v7_ok = v7_ok;
    }

    public boolean isV6_1_ok() {
        return v6_1_ok;
    }

    public void setV6_1_ok(boolean v6_1_ok) {
        this.v6_1_ok = v6_1_ok;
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

    public boolean isV4_1_ok() {
        return v4_1_ok;
    }

    public void setV4_1_ok(boolean v4_1_ok) {
        this.v4_1_ok = v4_1_ok;
    }

    public boolean isV4_ok() {
        return v4_ok;
    }

    public void setV4_ok(boolean v4_ok) {
        this.v4_ok = v4_ok;
    }

    public boolean isV3_3_ok() {
        return V3_3_ok;
    }

    public void setV3_3_ok(boolean V3_3_ok) {
        this.V3_3_ok = V3_3_ok;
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

    /**
     * V2_OK is only the local parameter name; the value is stored in v2_ok.
     */
    public void setV2_ok(boolean V2_OK) {
        this.v2_ok = V2_OK;
    }

    public boolean isV1_ok() {
        return v1_ok;
    }

    public void setV1_ok(boolean v1_ok) {
        this.v1_ok = v1_ok;
    }

    public boolean isV7_1() {
        return v7_1;
    }

    public void setV7_1(boolean v7_1) {
        this.v7_1 = v7_1;
    }

    public boolean isV7() {
        return v7;
    }

    public void setV7(boolean v7) {
        this.v7 = v7;
    }

    public String getV6_2() {
        return v6_2;
    }

    public void setV6_2(String v6_2) {
        this.v6_2 = v6_2;
    }

    public boolean isV6_1() {
        return v6_1;
    }

    public void setV6_1(boolean v6_1) {
        this.v6_1 = v6_1;
    }

    public boolean isV6() {
        return v6;
    }

    public void setV6(boolean v6) {
        this.v6 = v6;
    }

    public boolean isV5() {
        return v5;
    }

    public void setV5(boolean v5) {
        this.v5 = v5;
    }

    public boolean isV4() {
        return v4;
    }

    public void setV4(boolean v4) {
        this.v4 = v4;
    }

    public String getV3_1() {
        return v3_1;
    }

    public void setV3_1(String v3_1) {
        this.v3_1 = v3_1;
    }

    public boolean isV3() {
        return v3;
    }

    public void setV3(boolean v3) {
        this.v3 = v3;
    }

    public boolean isV2() {
        return v2;
    }

    public void setV2(boolean v2) {
        this.v2 = v2;
    }

    public boolean isV1() {
        return v1;
    }

    public void setV1(boolean v1) {
        this.v1 = v1;
    }

    public String getV3_2() {
        return v3_2;
    }

    public void setV3_2(String v3_2) {
        this.v3_2 = v3_2;
    }

    public boolean isV4_1() {
        return v4_1;
    }

    public void setV4_1(boolean v4_1) {
        this.v4_1 = v4_1;
    }

    public String getV3_2_autre() {
        return V3_2_autre;
    }

    public void setV3_2_autre(String V3_2_autre) {
        this.V3_2_autre = V3_2_autre;
    }

    public boolean isV3_3() {
        return V3_3;
    }

    public void setV3_3(boolean V3_3) {
        this.V3_3 = V3_3;
    }



}
