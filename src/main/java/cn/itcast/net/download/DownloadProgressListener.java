package cn.itcast.net.download;

/**
 * 下载监听器
 */
public interface DownloadProgressListener {
	/** 
     * 下载数据大小 
     * @param size 当前下载数据大小 
     */  
    public void onDownloadSize(int size);  
}
