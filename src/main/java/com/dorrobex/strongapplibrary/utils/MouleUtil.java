package com.dorrobex.strongapplibrary.utils;

/**
 * The keep-alive module answers as the Huawei module does.
 */
public class MouleUtil extends com.dorrobex.huaweipush.Utils.MouleUtil {
}
