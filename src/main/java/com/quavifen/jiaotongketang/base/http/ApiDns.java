/*
 * Resolves host names for OkHttp through InetAddress.getAllByName and returns every address, with
 * the IPv4 ones moved ahead of the rest. A null host name and a NullPointerException from the
 * system resolver both surface as UnknownHostException, the failure type the Dns interface
 * declares.
 */
package com.quavifen.jiaotongketang.base.http;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class ApiDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }
        try {
            List<InetAddress> addresses = new ArrayList<>();
            for (InetAddress inetAddress : InetAddress.getAllByName(hostname)) {
                //优先使用IPV4
                if (inetAddress instanceof Inet4Address) {
                    // Inserting at the front reverses the IPv4 addresses among themselves: results
                    // [A4, B6, C4] become [A4], then [A4, B6], then [C4, A4, B6].
                    addresses.add(0, inetAddress);
                } else {
                    addresses.add(inetAddress);
                }
            }
            return addresses;
        } catch (NullPointerException e) {
            //将空指针异常转换为UnknownHostException
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
