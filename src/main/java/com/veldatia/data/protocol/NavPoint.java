package com.veldatia.data.protocol;

import com.base.data.protocol.TOCItem;

/**
 * <p>
 * Description: 目录项
 * <p>
 *
 */
public class NavPoint extends TOCItem {

	/** 各级目录所属的父目录项 */
	public NavPoint parent;

	
	public NavPoint() {
	}

	public NavPoint(String text) {
		super(text);
	}

	public NavPoint(String text, String navPointId, String hrefName,
			String id, String contentSrc) {
		super(text, navPointId, id, contentSrc);
	}

	/**
	 * Returns null until setParent is called or the public field is written, since parent has no
	 * initializer and no constructor sets it.
	 */
	public NavPoint getParent() {
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(NavPoint parent) {
		this.parent = parent;
	}

}
