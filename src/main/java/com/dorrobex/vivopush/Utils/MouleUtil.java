package com.dorrobex.vivopush.Utils;

/**
 * The vivo module answers as the Huawei module does.
 */
public class MouleUtil extends com.dorrobex.huaweipush.Utils.MouleUtil {
}
