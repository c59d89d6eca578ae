/* Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode): which kind of code a scanner looks for. */
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ONE_DIMENSION, TWO_DIMENSION
}
