/*
 * Holds paging state (rows per page, current page and total pages) and derives slice indices from
 * it; setPage only clamps and returns a page number without storing it. setUrlParam is a separate
 * static helper that replaces or adds one query parameter in a URL string.
 */
package com.telvelix.util;

public class PageInfo {
    private int rows = 10;
    private int page = 1;
    private int totalPage;
    
    public PageInfo(int r, int p , int tp){
        rows = r;
        totalPage = tp;
        // totalPage is assigned before this call because setPage clamps against it; e.g. r=10,
        // p=7, tp=5 gives page 5.
        page = setPage(p);
    }
    
    public int getPage(){
        return page;
    }
    
    /**
     * Clamps to the range 1 to totalPage; the upper bound is applied first, so when totalPage is 0
     * or negative the result is 1.
     */
    public int setPage(int p) {
        if(p>=totalPage) p=totalPage;
        if(p<=0) p=1;
        return p;
    }
    
    public int getTotalPage(){
        return totalPage;
    }
    
    /**
     * Exclusive end index: page 3 with 10 rows gives start 20 and end 30.
     */
    public int getPageEndIndex(){
        return page * rows;
    }
    
    public int getPageStartIndex(){
        return (page - 1) * rows ;
    }
    
    /**
     * Returns the clamped neighbouring page without changing page, so on the last page it returns
     * the same number.
     */
    public int getNextPage(){
        return setPage(page + 1);
    }
    
    public int getLastPage(){
        return setPage(page - 1) ;
    }
    /**
     * url中增加、更新Param值
     **/
    public static String setUrlParam(String para_name,String para_value,String url){
        String strNewUrl = "";
        try
        {
            if (para_value==null) para_value="";
            String strUrl=url;
            if(strUrl.indexOf("?")!=-1) {
                
                strUrl=strUrl.substring(strUrl.indexOf("?")+1);
                // A case-insensitive substring test on the whole query; when the name only occurs
                // inside another parameter, the loop below finds no match and found triggers an
                // append.
                if(strUrl.toLowerCase().indexOf(para_name.toLowerCase())!=-1){//修改
                    //封解析
                    String[] aParam = strUrl.split("&");
                    boolean found = false;
                    for(int i=0;i<aParam.length;i++){
                        // Compares the text before the first = case-insensitively; the existing
                        // name's casing is kept, only the value is replaced, and every matching
                        // parameter is updated.
                        if(para_name.toLowerCase().equals(aParam[i].split("=", -1)[0].toLowerCase())){
                            aParam[i]=aParam[i].split("=", -1)[0]+"="+para_value;
                            found = true;
                        }
                    }
                    String aParamJoin="";
                    for(int i=0;i<aParam.length;i++){
                        if("".equals(aParamJoin)){
                            aParamJoin=aParam[i];
                        }else{
                            aParamJoin=aParamJoin+"&"+aParam[i];
                        }
                    }
                    strNewUrl=url.substring(0,url.indexOf("?")+1)+aParamJoin;
                    // Example: name "b" with value "9" on "x?a=1&b=2" gives "x?a=1&b=9".
                    if(!found) strNewUrl = strNewUrl + "&" + para_name + "=" + para_value;
                }else{//新增
                    // Example: "x?a=1" with name "c" and value "3" gives "x?a=1&c=3".
                    strNewUrl = url+ "&" + para_name + "=" + para_value;
                }
            }else{//新增
                strNewUrl =strUrl+ "?" + para_name + "=" + para_value;
            }
        }
        catch (Exception e)
        {
            // On any exception, e.g. a null url, the empty string is returned.
            e.printStackTrace();
        }
        return strNewUrl;
    }
}
