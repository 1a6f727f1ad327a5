/*
 * Singleton handler for uncaught exceptions: when set as a thread's handler, it prints a line and
 * kills the app's own process; getInstance creates the one instance lazily under the class lock.
 */
package com.norlerel.customer.tools;

import android.content.Context;

/**
 * 实现系统的UncaughtExceptionHandler接口,当程序发生Uncaught异常的时候,
 * 有该类来接管程序并结束进程.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private Context context;
	private static CrashHandler instance;

	/** 保证只用一个CrashHandler实例 */
	private CrashHandler() {		
	}

	public static synchronized CrashHandler getInstance() {
		
		if(instance  == null){
			instance = new CrashHandler();
		}
		
		return instance;
	}

	/**
	 * 保存context
	 * 
	 * @param context
	 * 
	 */
	public void init(Context context) {
		this.context = context;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		//退出程序
		System.out.println("程序挂掉了 ");
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
