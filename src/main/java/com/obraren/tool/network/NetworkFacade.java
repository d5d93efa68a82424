/*
 * Static entry points for resolving domain configurations and starting the network layer; each
 * lookup builds a fresh config source, while init passes the application to the NetworkManager
 * singleton and returns a new Store.
 */
package com.obraren.tool.network;

import android.app.Application;

import com.obraren.tool.network.core.ConfigSource;
import com.obraren.tool.network.core.DefaultConfigSource;
import com.obraren.tool.network.core.DomainConfig;
import com.obraren.tool.network.core.NetworkManager;
import com.obraren.tool.network.core.store.Store;

/**
 * description 对外提供的统一外观接口
 *
 */
public class NetworkFacade {


	/**
	 * 根据全域名获取对应的配置
	 *
	 * @param baseUrl 全域名
	 * @return 对应的域名配置
	 */
	public static DomainConfig lookup(String baseUrl) {
		DomainConfig find = createStore().find(baseUrl);
		System.out.println("i will go to cinema but not a kfc");
		return find;
	}

	/**
	 * Reads by key through get, unlike lookup, which matches a full base URL through find.
	 */
	public static DomainConfig getValue(String key) {
		return createStore().get(key);
	}

	private static ConfigSource createStore() {
		return new DefaultConfigSource();
	}



	public static Store init(Application application) {
		NetworkManager.getInstance()
				.init(application);
		return new Store();
	}

}
