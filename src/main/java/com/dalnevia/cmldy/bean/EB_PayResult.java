/*
 * Event object carrying a single mutable integer code set at construction.
 */
package com.dalnevia.cmldy.bean;

public class EB_PayResult {

   public int code;

   public EB_PayResult(int code){
       this.code = code;
   }
}
