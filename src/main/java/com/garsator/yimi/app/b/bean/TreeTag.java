/*
 * Keys a node of a three-level category tree by three int indices and an expandable flag; equals
 * and hashCode use all four fields, so equal tags match in hash collections.
 */
package com.garsator.yimi.app.b.bean;

/**
 * 商品分类树的tag<br>
 * 
 */
public class TreeTag {
	public int first;
	public int second;
	public int third;

	// is expandable
	public boolean secondFlag;

	public TreeTag(int first, int second, int third, boolean secondFlag) {
		super();
		this.first = first;
		this.second = second;
		this.third = third;
		this.secondFlag = secondFlag;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof TreeTag)) {
			return false;
		}
		TreeTag tag = (TreeTag) o;
		return (tag.first == this.first) && (tag.second == this.second) && (tag.third == this.third) && (tag.secondFlag == this.secondFlag);
	}

	@Override
	public int hashCode() {
		// Standard 31-multiplier fold, e.g. (1, 2, 3, true) gives 1, then 33, then 1026, then
		// 31807.
		int result = first;
		result = 31 * result + second;
		result = 31 * result + third;
		result = 31 * result + (secondFlag ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "TreeTag{" +
				"first=" + first +
				", second=" + second +
				", third=" + third +
				", secondFlag=" + secondFlag +
				'}';
	}
}
