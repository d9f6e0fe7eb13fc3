/*
 * Callback with one varargs method, called when a document is ready.
 */
package com.velreza.auction.inter.ikan;

public interface DocReadyCallBack {

  /** 文档准备好调用的JavaScript方法 **/
  void docReady(Object... args);
}
