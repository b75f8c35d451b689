package com.quanero.duiduigo.model;

/**
 * An order handed to the comment screen, which reads its "order" extra as a GoodsOrderDetail.
 */
public class ShopOrder extends GoodsOrderDetail {
}
