/*
 * Groups a list of PointDetailBean entries with a total, both kept as plain references and read or
 * set through accessor pairs; totalPoint is a String, so parse it before any arithmetic.
 */
package com.garsator.yimi.app.b.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 积分明细 全部记录
 * 
 */
public class PointDetailAllBean implements Serializable {

	private List<PointDetailBean> pointList;
	private String totalPoint;

	public void setPointList(List<PointDetailBean> pointList) {
		this.pointList = pointList;
	}

	public List<PointDetailBean> getPointList() {
		return pointList;
	}

	public void setTotalPoint(String totalPoint) {
		this.totalPoint = totalPoint;
	}

	public String getTotalPoint() {
		return totalPoint;
	}

}
