/*
 * Holds the payload of a policy-info response: identifiers, content text, channel fields, a page
 * URL and a creation date. All of these are strings except the integer id.
 */
package com.obronix.diary.album.entity;

public final class PolicyInfoObjModel {
   /**
    * String fields start empty, so their getters return "" rather than null until a setter stores
    * null.
    */
   private String privUid = "";
   private String privContent = "";
   private String channelId = "";
   private String channelName = "";
   private String channelType = "";
   private int id;
   private String pageUrl = "";
   private String createDate = "";

   public final String getPrivUid() {
      return this.privUid;
   }

   public final void setPrivUid(String privUid) {
      this.privUid = privUid;
   }

   public final String getPrivContent() {
      return this.privContent;
   }

   public final void setPrivContent(String privContent) {
      this.privContent = privContent;
   }

   public final String getChannelId() {
      return this.channelId;
   }

   public final void setChannelId(String channelId) {
      this.channelId = channelId;
   }

   public final String getChannelName() {
      return this.channelName;
   }

   public final void setChannelName(String channelName) {
      this.channelName = channelName;
   }

   public final String getChannelType() {
      return this.channelType;
   }

   public final void setChannelType(String channelType) {
      this.channelType = channelType;
   }

   public final int getId() {
      return this.id;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final String getPageUrl() {
      return this.pageUrl;
   }

   public final void setPageUrl(String pageUrl) {
      this.pageUrl = pageUrl;
   }

   public final String getCreateDate() {
      return this.createDate;
   }

   public final void setCreateDate(String createDate) {
      this.createDate = createDate;
   }

   @Override
   public String toString() {
      // Only pageUrl is printed, so logging this object, or a PolicyInfoModel that contains it,
      // shows none of the other fields.
      return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
   }
}
