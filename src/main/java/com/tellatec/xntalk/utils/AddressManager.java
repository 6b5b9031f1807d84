package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 省市区地址管理
 */
public class AddressManager {
	private static List<Address> list = ChineseData.getList();
	
	/**
	 * @description: 根据id获取行政区的信息
	 * @param  id
	 * @return Address 
	 */
	public static Address getAddress(Long id){
		Address address = null;
		for(Address a:list){
			if(a.getId().equals(id)){
				address = a;
				break;
			}
		}
		return address;
	}
	
	/**
	 * @description: 根据类型、上级id获取行政区集合
	 * @param  type  类型
	 * @param  pid   上级id
	 * @return List<Address>
	 */
	public static List<Address> listChildByType(String type,Long pid){
		List<Address> result = new ArrayList<Address>();
		for(Address a:list){
			if(a.getType().equals(type) && a.getPid().equals(pid)){
				result.add(a);
			}
		}
		// 排序
		Collections.sort(result);
		return result;
	}
	
	/**
	 * @description: 根据类型、拼音或首字母获取行政区信息
	 * @param  type     类型
	 * @param  pinyin   拼音
	 * @return List<Address>
	 */
	public static List<Address> listChildByType(String type,String pinyin){
		List<Address> result = new ArrayList<Address>();
		for(Address a:list){
			if(a.getType().equals(type) && (a.getPinyin().startsWith(pinyin) || a.getPy().startsWith(pinyin))){
				result.add(a);
			}
		}
		// 排序
		Collections.sort(result);
		return result;
	}
	
	/**
	 * @description: 根据类型、名称获取行政区id，找不到时返回null
	 * @param  type     类型
	 * @param  name    名称
	 * @return Long
	 */
	public static Long listChildByName(String type,String name){
		List<Address> result = new ArrayList<Address>();
		Long id = 1L;
		for(Address a:list){
			if(a.getType().equals(type) && a.getName().equals(name)){
				result.add(a);
			}
		}
		if(result.size()!=0){
			id = result.get(0).getId();
		}else{
			id = null;
		}
		return id;
	}
	
	/**
	 * @description: 根据上级id和拼音或首字母获取行政区集合
	 * @param  pid   上级id
	 * @param  pinyin   拼音
	 * @return List<Address>
	 */
	public static List<Address> listChild(Long pid,String pinyin){
		List<Address> result = new ArrayList<Address>();
		for(Address a:list){
			if(a.getPid().equals(pid) && (a.getPinyin().startsWith(pinyin) || a.getPy().startsWith(pinyin))){
				result.add(a);
			}
		}
		return result;
	}
	
	/**
	 * @description: 根据上级id获取行政区集合
	 * @param  pid   上级id
	 * @return List<Address>
	 */
	public static List<Address> listChild(Long pid){
		List<Address> result = new ArrayList<Address>();
		for(Address a:list){
			if(a.getPid().equals(pid)){
				result.add(a);
			}
		}
		return result;
	}
}
