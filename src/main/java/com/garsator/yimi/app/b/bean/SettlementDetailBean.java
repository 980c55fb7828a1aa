/*
 * Holds an order detail: order-level String fields plus a list of line items of the inner
 * GoodsBean type, all read and set through accessor pairs without validation or conversion.
 * Amounts, times and other values are held as Strings, so callers must parse them before comparing
 * or summing. Both levels implement Serializable, and because GoodsBean is a non-static inner
 * class, each line item is bound to an enclosing SettlementDetailBean instance.
 */
package com.garsator.yimi.app.b.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 * 
 * 
 */
public class SettlementDetailBean implements Serializable {

	private String arrivedTime;
	private String buyId;
	/**
	 * The simple name resolves to the inner GoodsBean declared below, not to a top-level class of
	 * the same name in the package.
	 */
	private List<GoodsBean> goodsList;
	private String buyName;
	private String closeOrderTime;
	private String confirmStatus;
	private String createTime;
	private String discountMode;
	private String discountMoney;
	private String distributionType;
	private String drawCode;
	private String extendedDays;
	private String orderId;
	/**
	 * The total is a String; nothing here derives it from goodsList or discountMoney, so it holds
	 * whatever value was last set.
	 */
	private String totalMoney;

	public void setArrivedTime(String arrivedTime) {
		this.arrivedTime = arrivedTime;
	}

	public String getArrivedTime() {
		return arrivedTime;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getGoodsList.
	 */
	public void setGoodsList(List<GoodsBean> goodsList) {
		this.goodsList = goodsList;
	}

	public List<GoodsBean> getGoodsList() {
		return goodsList;
	}

	public void setBuyId(String buyId) {
		this.buyId = buyId;
	}

	public String getBuyId() {
		return buyId;
	}

	public void setBuyName(String buyName) {
		this.buyName = buyName;
	}

	public String getBuyName() {
		return buyName;
	}

	public void setCloseOrderTime(String closeOrderTime) {
		this.closeOrderTime = closeOrderTime;
	}

	public String getCloseOrderTime() {
		return closeOrderTime;
	}

	public void setConfirmStatus(String confirmStatus) {
		this.confirmStatus = confirmStatus;
	}

	public String getConfirmStatus() {
		return confirmStatus;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setDiscountMode(String discountMode) {
		this.discountMode = discountMode;
	}

	public String getDiscountMode() {
		return discountMode;
	}

	public void setDiscountMoney(String discountMoney) {
		this.discountMoney = discountMoney;
	}

	public String getDiscountMoney() {
		return discountMoney;
	}

	public void setDistributionType(String distributionType) {
		this.distributionType = distributionType;
	}

	public String getDistributionType() {
		return distributionType;
	}

	public void setDrawCode(String drawCode) {
		this.drawCode = drawCode;
	}

	public String getDrawCode() {
		return drawCode;
	}

	public void setExtendedDays(String extendedDays) {
		this.extendedDays = extendedDays;
	}

	public String getExtendedDays() {
		return extendedDays;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}

	public String getTotalMoney() {
		return totalMoney;
	}

	/**
	 * Because this class is not static, a new item needs an enclosing instance, e.g. detail.new
	 * GoodsBean(), and Java serialization of an item also writes that enclosing
	 * SettlementDetailBean.
	 */
	public class GoodsBean implements Serializable {
		/**
		 * Quantity and prices are Strings like the outer money fields, e.g. a buyNum of "2" must
		 * be parsed before multiplying it by buyPrice.
		 */
		private String buyNum;
		private String buyPrice;
		private String goodsId;
		private String imageUrl;
		private String isGived;
		private String money;
		private String isProdPresell;
		private String peculiArMoney;
		private String name;
        /**
         * Each item keeps its own orderId; nothing here keeps it equal to the enclosing detail's
         * orderId.
         */
        private String orderId;
		/**
		 * Activities attached to this item; the list reference is stored and returned as given.
		 */
		private List<ActivityBean> productActivity;
        private String specification;



        public void setName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    
        public String getOrderId() {
            return orderId;
        }
        
		public void setBuyNum(String buyNum) {
			this.buyNum = buyNum;
		}

		public String getBuyNum() {
			return buyNum;
		}

		public void setBuyPrice(String buyPrice) {
			this.buyPrice = buyPrice;
		}

		public String getBuyPrice() {
			return buyPrice;
		}

		public void setGoodsId(String goodsId) {
			this.goodsId = goodsId;
		}

		public String getGoodsId() {
			return goodsId;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setIsGived(String isGived) {
			this.isGived = isGived;
		}

		public String getIsGived() {
			return isGived;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public String getMoney() {
			return money;
		}

		public void setIsProdPresell(String isProdPresell) {
			this.isProdPresell = isProdPresell;
		}

		public String getIsProdPresell() {
			return isProdPresell;
		}

		public void setPeculiArMoney(String peculiArMoney) {
			this.peculiArMoney = peculiArMoney;
		}

		public String getPeculiArMoney() {
			return peculiArMoney;
		}

		public void setProductActivity(List<ActivityBean> productActivity) {
			this.productActivity = productActivity;
		}

		public List<ActivityBean> getProductActivity() {
			return productActivity;
		}

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }
    }

}
