package cn.norlatia.bean.v5;

public class ShoppingCartItem {
}
