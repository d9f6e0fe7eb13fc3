/*
 * Adds to the bridge contract the constants an implementation needs to talk back to the page: the
 * object name for the bridge, the javascript: prefix for script URLs, and the names of page
 * functions.
 */
package com.velreza.auction.inter.ikan;

public interface WebInterfaceCallBack extends WebInterface {
    /** JavaScript Object Name **/
    String JAVASCRIPT_OBJECT_NAME = "ikanWebInterface";
    /** JavaScript Header **/
    String JAVASCRIPT_HEADER = "javascript: ";

    /** JavaScript init Method **/
    String METHOD_NAME_INIT = "init";
    /** JavaScript ImageLoadCallback Method **/
    String METHOD_NAME_IMAGELOADCALLBACK = "imageLoadCallback";
    String METHOD_NAME_PAGEINTO = "pageInto";
    String METHOD_NAME_RETURN_APPUSER = "returnAppUser";
    String METHOD_NAME_RETURN_CREDIT_POLICY = "returnCreditPolicy";
    String METHOD_NAME_RETURN_SHOPPING_CARTADD = "returnShoppingCartAdd";
    String METHOD_NAME_RETURN_LASTPLAYRECORD = "returnLastPlayRecord";
    String METHOD_NAME_SEARCHCANCEL = "searchCancel";
}
