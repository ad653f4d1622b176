/*
 * Immutable pair of a display title and a code, both fixed at construction.
 */
package com.obronix.diary.album.entity;

public final class LanguageModel {
   private final String title;
   private final String code;

   public final String getCode() {
      return this.code;
   }

   public final String getTitle() {
      return this.title;
   }

   public LanguageModel(String title, String code) {
      this.title = title;
      this.code = code;
   }
}
