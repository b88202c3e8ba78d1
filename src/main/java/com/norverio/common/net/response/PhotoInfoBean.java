/*
 * Mutable record of one photo's upload state with its local and remote paths, all set by the
 * constructor.
 */
package com.norverio.common.net.response;

public class PhotoInfoBean {
    public int state;         //0 正在上传状态  1 成功   2 失败
    public String localPath;   //本地路径
    public String urlPath;     //网络路径
    public PhotoInfoBean(int state, String localPath, String urlPath) {
        this.state = state;
        this.localPath = localPath;
        this.urlPath = urlPath;
    }
}
