// Stand-in for the Tencent location search SDK (com.tencent.lbssearch.httpresponse): base of every answer
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
