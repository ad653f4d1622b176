/*
 * Holds a policy-info response: a status code, a message and a PolicyInfoObjModel payload.
 */
package com.obronix.diary.album.entity;

public final class PolicyInfoModel {
   private int code;
   private String msg = "";
   /**
    * Starts as an empty PolicyInfoObjModel, so getObj() returns non-null unless setObj(null) is
    * called.
    */
   private PolicyInfoObjModel obj = new PolicyInfoObjModel();

   public final int getCode() {
      return this.code;
   }

   public final void setCode(int code) {
      this.code = code;
   }

   public final String getMsg() {
      return this.msg;
   }

   public final void setMsg(String msg) {
      this.msg = msg;
   }

   public final PolicyInfoObjModel getObj() {
      return this.obj;
   }

   public final void setObj(PolicyInfoObjModel obj) {
      this.obj = obj;
   }

   @Override
   public String toString() {
      return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ')';
   }
}
