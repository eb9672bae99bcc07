/*
 * Checks that every file named in the asset "filelist" exists under a given directory.
 */
package net.garvalix.sg.utils;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ResourceVerify {
	/**
	 * @param res
	 * @param targetDirectory
	 * @return 返回在targetDirectory下是否能找到了filelist记录的所有文件
	 */
	public static boolean verify(Resources res,File targetDirectory){
		boolean ret = false;
		AssetManager asset= res.getAssets();
		InputStream in;
		try {
			in = asset.open("filelist");
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String s = null;
			// Each line is a path relative to targetDirectory. The first missing file returns
			// false; an empty list returns true.
			while ((s = br.readLine())!=null){//每次读文件的一行（里面存放着文件名），
				File file = new File(targetDirectory,s);
				if(!file.exists()){
					LogUtil.log("检测文件", file.getAbsolutePath() + "  没有找到");
					return false;
				}
			}
			ret = true;
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
}
