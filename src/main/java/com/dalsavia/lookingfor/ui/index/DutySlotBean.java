/*
 * A plain holder of three strings and one flag, with getters and setters and no logic of its own.
 * Every setter overwrites its field without checks.
 */
package com.dalsavia.lookingfor.ui.index;

import java.io.Serializable;

/**
 * Being Serializable lets an instance travel whole in an Intent extra or a Bundle. Fields start as
 * null strings and false.
 */
public class DutySlotBean implements Serializable{
    private  String xm;
    private  String rq;
    private  String sjd;
    /**
     * The only non-string field; its getter uses the boolean "is" prefix, isOrcheck.
     */
    private  boolean orcheck;

    public  String getXm() {
        return xm;
    }

    public  void setXm(String xm) {
        this.xm = xm;
    }

    public  String getRq() {
        return rq;
    }

    public  void setRq(String rq) {
        this.rq = rq;
    }

    public  String getSjd() {
        return sjd;
    }

    public  void setSjd(String sjd) {
        this.sjd = sjd;
    }

    public boolean isOrcheck() {
        return orcheck;
    }

    public void setOrcheck(boolean orcheck) {
        this.orcheck = orcheck;
    }

}
