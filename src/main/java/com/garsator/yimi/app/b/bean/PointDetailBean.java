/*
 * Holds one point record as five String fields with matching getters and setters, and is
 * Serializable so it can sit inside PointDetailAllBean's list when that list is serialized.
 */
package com.garsator.yimi.app.b.bean;

import java.io.Serializable;

/**
 * 积分详情
 * 
 */
public class PointDetailBean implements Serializable {

	private String createTime;
	private String useDesc;
	/**
	 * The amount is text; parse it before adding it to other records, since no numeric check
	 * happens here.
	 */
	private String point;
	private String source;
	private String scoreType;

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setUseDesc(String useDesc) {
		this.useDesc = useDesc;
	}

	public String getUseDesc() {
		return useDesc;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getPoint() {
		return point;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getSource() {
		return source;
	}

	public String getScoreType() {
		return scoreType;
	}

	public void setScoreType(String scoreType) {
		this.scoreType = scoreType;
	}

}
