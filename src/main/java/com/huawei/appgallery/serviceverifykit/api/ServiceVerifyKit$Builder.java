/*
 * Finds, among installed apps that resolve a given query, the one package whose signing is
 * accepted, and returns its package name. Callers fill the public fields and call
 * addPackageSignature to build a whitelist of SHA-256 signing-certificate fingerprints, then call
 * findMatchingPackage. That method snapshots the settings, queries PackageManager, and checks each
 * resolved package either against the whitelist or against a certificate chain and signature
 * declared in its manifest meta-data. Packages that pass become MatchResult candidates carrying
 * priority, legacy, property, preferred and filter scores. The candidates are then narrowed stage
 * by stage, and the highest priority among the rest wins.
 */
package com.huawei.appgallery.serviceverifykit.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.crypto.tink.subtle.z;
import com.huawei.appgallery.serviceverifykit.model.MatchResult;
import com.huawei.appgallery.serviceverifykit.util.Base64Decoder;
import com.huawei.appgallery.serviceverifykit.util.HexTable;
import com.huawei.appgallery.serviceverifykit.util.log.VerifyLogger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Every setting is a public mutable field with no synchronization; findMatchingPackage reads the
 * fields once at its start, but the maps and lists are shared by reference, so changing their
 * contents mid-call still affects it.
 */
public class ServiceVerifyKit$Builder {
    /**
     * Must be set before findMatchingPackage, which uses it for the PackageManager and for opening
     * the bundled root certificate from assets; a null context throws there.
     */
    public Context context;
    /**
     * Passed with "CN" and the leaf certificate of a declared chain to a check whose failure
     * rejects the package.
     */
    public String expectedCn = "AppGallery Verification";

    /**
     * Passed with "OU" to the same kind of leaf check, which runs only after the CN check passes.
     */
    public String expectedOu = "Huawei CBG Cloud Security Signer";

    /**
     * Its value is the Base64 signature over "packageName&fingerprint"; if only one of this key
     * and certChainMetaKey is present the package is skipped, and if neither is present the
     * whitelist is used instead.
     */
    public String fingerprintMetaKey = "com.huawei.appgallery.fingerprint_signature";                                   // 指纹信息的meta key值

    /**
     * Its value is a JSON array of Base64 DER certificates, leaf first and ordered toward the
     * root, because verification walks it from the last entry back to the first.
     */
    public String certChainMetaKey = "com.huawei.appgallery.sign_certchain";                                            // 证书链信息的meta key值

    /**
     * Keys are package names and values hold hex SHA-256 fingerprints of the first signing
     * certificate, compared with String.equals, so they must use the same letter case as
     * HexTable.HEX_DIGITS.
     */
    public Map<String, String[]> packageSignatures = new HashMap<>();                                                      // 匹配的白名单

    /**
     * A package whose fingerprint matches the whitelist uses this value in place of its resolve
     * priority.
     */
    public Map<String, Integer> packagePriorities = new HashMap<>();                                                      // 匹配的白名单的优先级

    /**
     * Compared by exact string equality; when non-empty, listed packages are kept over others
     * during selection.
     */
    public List<String> preferredPackages = new ArrayList<>();                                                       // 首选的包名集合

    /**
     * Each filter's value is compared with the toString form of the meta-data entry under its key;
     * an empty list leaves every filter score at 0.
     */
    public List<MetaDataFilter> filters = new ArrayList<>();                                                                   // 过滤的metadat的原数据信息

    /**
     * Read at each addPackageSignature call, so changing it affects only packages added or
     * re-added afterwards.
     */
    public int defaultPriority = 0;                                                                         // 默认优先级

    /**
     * Any value other than 1 or 2 logs an error once per filter and gives every package a filter
     * score of 0.
     */
    public int matchMode = 0;                                                                                       // 过滤的模式，1：完全匹配，2：部分匹配

    /**
     * The meta-data value under this key is compared case-insensitively with the device
     * manufacturer; a mismatching package is dropped in selection only if some other candidate
     * matches or does not declare it.
     */
    public String matchPropertyKey = "verify_match_property";                                                           // 匹配的属性的关键字，这是meatData中的key值

    /**
     * Used as the query when componentType is set; ignored when componentType is null.
     */
    public Intent intent;                                                         // 数据意图

    /**
     * A null type makes the scan query services with a new intent whose action is null.
     */
    public ComponentType componentType;                                           // 组件类型

    /**
     * Appends the signature to the package's fingerprint array unless an equal string is already
     * present; the array is replaced by a copy one slot longer rather than changed in place.
     * Example: existing {"A"} plus "B" gives {"A","B"}, while adding "A" again keeps {"A"}. The
     * package priority is overwritten with the current defaultPriority even when nothing was
     * appended. Returns this so calls can be chained.
     */
    public ServiceVerifyKit$Builder addPackageSignature(String packageName, String signature) {
        String[] signatures = packageSignatures.get(packageName);
        boolean containsNewSignature = false;
        if (signatures != null) {
            for (String existing : signatures) {
                if (TextUtils.equals(existing, signature)) {
                    // Set when the signature is already present, which suppresses the append
                    // below.
                    containsNewSignature = true;
                    break;
                }
            }
            if (!containsNewSignature) {
                int length = signatures.length;
                String[] newArray = new String[length + 1];
                System.arraycopy(signatures, 0, newArray, 0, length);
                newArray[length] = signature;
                signatures = newArray;
            }
        } else {
            signatures = new String[]{signature};
        }

        packageSignatures.put(packageName, signatures);
        packagePriorities.put(packageName, defaultPriority);
        return this;
    }

    /**
     * Returns null when nothing resolves or no package survives the checks, an empty string when
     * every remaining candidate has a negative priority, and otherwise the chosen package name.
     */
    public String findMatchingPackage() {                                                          // 查找匹配的信息
        Context context = this.context;
        Map<String, String[]> oldPackageSignatures = new HashMap<>();
        Map<String, Integer> oldPackagePriorities = new HashMap<>();
        List<String> oldPreferredPackages = new ArrayList<>();
        List<MetaDataFilter> oldFilters = new ArrayList<>();
        String oldExpectedCn = this.expectedCn;
        String oldExpectedOu = this.expectedOu;
        String oldFingerprintMetaKey = this.fingerprintMetaKey;
        String oldCertChainMetaKey = this.certChainMetaKey;
        // Only references are copied here, so these locals point at the builder's own maps and
        // lists.
        Map<String, String[]> oldPackageSignatures2 = this.packageSignatures;
        Map<String, Integer> oldPackagePriorities2 = this.packagePriorities;
        List<String> oldPreferredPackages2 = this.preferredPackages;
        List<MetaDataFilter> oldFilters2 = this.filters;
        int oldMatchMode = this.matchMode;
        String oldMatchPropertyKey = this.matchPropertyKey;
        Intent oldIntent = this.intent;
        ComponentType oldComponentType = this.componentType;                               // 解包，开始匹配

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfos;
        // Chooses the PackageManager query by component type; flags 0 returns matching components
        // without meta-data, which is fetched per package below.
        if (oldComponentType == null) {
            // 组件类型为空时，查询服务
            Intent intent = new Intent((String) null);
            resolveInfos = pm.queryIntentServices(intent, 0);
        } else if (oldComponentType == ComponentType.ACTIVITY) {
            // 当计算方向找Activitys
            resolveInfos = pm.queryIntentActivities(oldIntent, 0);
        } else if (oldComponentType == ComponentType.BROADCAST) {
            // 当计算方向找广播的时候
            resolveInfos = pm.queryBroadcastReceivers(oldIntent, 0);
        } else {
            // 计算方向找其它可能的服务
            resolveInfos = pm.queryIntentServices(oldIntent, 0);
        }

        List<MatchResult> oldChoices;
        // An empty query result yields null right away and skips all per-package work.
        if (resolveInfos.size() == 0) {
            oldChoices = null;
        } else {
            // 未指定系统属性名时取设备厂商
            String manufacturer;
            // With a null property name, the manufacturer is taken from Build.MANUFACTURER.
            if (TextUtils.isEmpty(null)) {
                manufacturer = Build.MANUFACTURER;
            } else {
                try {
                    manufacturer = (String) Class.forName("android.os.SystemProperties")
                            .getMethod("get", String.class)
                            .invoke(null, new Object[]{null});
                } catch (ClassNotFoundException e) {
                    VerifyLogger.INSTANCE.error("MatchAppFinder", "getSystemProperties ClassNotFoundException");
                    manufacturer = "";
                } catch (Exception e) {
                    VerifyLogger.INSTANCE.error("MatchAppFinder",
                            "getSystemProperties Exception while getting system property");
                    manufacturer = "";
                }
            }

            // GET_SIGNATURES supplies the signing certificates used for the fingerprint, and
            // GET_META_DATA fills applicationInfo.metaData, which every later check reads.
            int flags = 0 | PackageManager.GET_META_DATA | PackageManager.GET_SIGNATURES;
            List<MatchResult> results = new ArrayList<>();
            // 以下标记在遍历各包时沿用上一次的值
            int legacy = 0;
            int preferred = 0;
            int filterMatch = 0;
            for (ResolveInfo info : resolveInfos) {
                // Activity and broadcast queries fill activityInfo, while service queries,
                // including those made for a null type, fill serviceInfo.
                String packageName = (oldComponentType != ComponentType.ACTIVITY
                        && oldComponentType != ComponentType.BROADCAST
                        ? info.serviceInfo.applicationInfo : info.activityInfo.applicationInfo).packageName;

                PackageInfo packageInfo;
                try {
                    // A package that cannot be found at lookup time is skipped rather than failing
                    // the whole scan.
                    packageInfo = pm.getPackageInfo(packageName, flags);
                } catch (PackageManager.NameNotFoundException e) {
                    VerifyLogger.INSTANCE.error("MatchAppFinder",
                            "skip package " + packageName + " for PackageInfo is null");
                    continue;
                }
                if (packageInfo.applicationInfo == null) {
                    VerifyLogger.INSTANCE.error("MatchAppFinder",
                            "skip package " + packageName + " for ApplicationInfo is null");
                    continue;
                }
                Signature[] signatures = packageInfo.signatures;
                if (signatures == null || signatures.length <= 0) {
                    VerifyLogger.INSTANCE.error("MatchAppFinder", "skip package " + packageName + " for no sign");
                    continue;
                }
                // Only the first signing certificate is fingerprinted, so a package with several
                // is judged by that one alone.
                byte[] sign = signatures[0].toByteArray();
                if (sign.length == 0) {
                    VerifyLogger.INSTANCE.error("MatchAppFinder",
                            "skip package " + packageName + " for sign is empty");
                    continue;
                }
                byte[] digest;
                try {
                    // SHA-256 gives 32 bytes, hence 64 hex characters below.
                    digest = MessageDigest.getInstance("SHA-256").digest(sign);
                } catch (NoSuchAlgorithmException e) {
                    VerifyLogger.INSTANCE.error("MatchAppFinder",
                            "skip package " + packageName + " for AlgorithmException");
                    continue;
                }

                // 签名摘要转十六进制字符串
                char[] hexDigits = HexTable.HEX_DIGITS;
                // Each byte becomes two characters, high nibble first: byte 0xA5 picks
                // HEX_DIGITS[10] and then HEX_DIGITS[5]. Masking before the unsigned shift keeps a
                // negative byte from producing an index outside 0 to 15.
                char[] chars = new char[digest.length << 1];
                int pos = 0;
                for (byte value : digest) {
                    chars[pos++] = hexDigits[(value & 0xf0) >>> 4];
                    chars[pos++] = hexDigits[value & 0xf];
                }
                String fingerprint = new String(chars);

                // The starting priority is the resolved component's intent-filter priority; a
                // whitelist match replaces it.
                int priority = info.priority;
                Bundle metaData = packageInfo.applicationInfo.metaData;
                // A package without meta-data is skipped even when it is whitelisted.
                if (metaData == null) {
                    VerifyLogger.INSTANCE.error("MatchAppFinder",
                            "skip package " + packageName + " for metadata is null");
                    continue;
                }

                // 1：属性匹配，-1：属性不匹配，0：未声明属性
                int propertyMatch = metaData.containsKey(oldMatchPropertyKey)
                        ? metaData.getString(oldMatchPropertyKey).equalsIgnoreCase(manufacturer) ? 1 : -1 : 0;

                if (!metaData.containsKey(oldFingerprintMetaKey) && !metaData.containsKey(oldCertChainMetaKey)) {
                    // 未声明签名信息时，按白名单指纹匹配
                    boolean found = false;
                    // A package absent from the whitelist, or whose fingerprint equals none of its
                    // entries, is skipped.
                    if (oldPackageSignatures2.containsKey(packageName)) {
                        String[] allowed = oldPackageSignatures2.get(packageName);
                        if (allowed != null) {
                            for (String allowedFingerprint : allowed) {
                                if (fingerprint.equals(allowedFingerprint)) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!found) {
                        VerifyLogger.INSTANCE.error("MatchAppFinder", "Legacy is false, packageName is " + packageName);
                        continue;
                    }
                    // Replaces the resolve priority with the priority stored by
                    // addPackageSignature.
                    priority = oldPackagePriorities2.get(packageName).intValue();
                    legacy = 1;
                } else {
                    boolean signerValid;
                    if (metaData.containsKey(oldFingerprintMetaKey) && metaData.containsKey(oldCertChainMetaKey)) {
                        // The signed content binds the package name to its own signing
                        // fingerprint, as packageName, "&", then the 64 hex characters, so a
                        // signature copied into a package with another name or another signing key
                        // fails to verify.
                        String content = packageName + "&" + fingerprint;
                        String signature = metaData.getString(oldFingerprintMetaKey);
                        String certChain = metaData.getString(oldCertChainMetaKey);
                        boolean verified;
                        if (!TextUtils.isEmpty(signature) && !TextUtils.isEmpty(certChain)) {
                            List<String> base64Certs;
                            try {
                                JSONArray array = new JSONArray(certChain);
                                // A chain with fewer than two entries becomes an empty list, which
                                // later fails as "certChain is empty"; malformed JSON ends the
                                // same way.
                                if (array.length() <= 1) {
                                    base64Certs = Collections.emptyList();
                                } else {
                                    base64Certs = new ArrayList<>(array.length());
                                    for (int index = 0; index < array.length(); index++) {
                                        base64Certs.add(array.getString(index));
                                    }
                                }
                            } catch (JSONException e) {
                                VerifyLogger.INSTANCE.error("X509CertUtil", "Failed to getCertChain: " + e.getMessage());
                                base64Certs = Collections.emptyList();
                            }

                            List<X509Certificate> certs;
                            if (base64Certs == null) {
                                VerifyLogger.INSTANCE.warn("X509CertUtil", "base64 CertChain is null.");
                                certs = new ArrayList<>();
                            } else {
                                certs = new ArrayList<>(base64Certs.size());
                                // Entries that are empty, decode to no bytes, or do not parse as
                                // X.509 are dropped with a log, so the list can be shorter than
                                // the JSON array and later indices shift.
                                for (String base64Cert : base64Certs) {
                                    X509Certificate cert = null;
                                    if (!TextUtils.isEmpty(base64Cert)) {
                                        byte[] der = Base64Decoder.decode(base64Cert);
                                        if (der.length != 0) {
                                            try {
                                                Certificate generated = CertificateFactory.getInstance("X.509")
                                                        .generateCertificate(new ByteArrayInputStream(der));
                                                if (generated instanceof X509Certificate) {
                                                    cert = (X509Certificate) generated;
                                                }
                                            } catch (CertificateException e) {
                                                VerifyLogger.INSTANCE.error("X509CertUtil",
                                                        "Failed to get cert: " + e.getMessage());
                                            }
                                        }
                                    }
                                    if (cert == null) {
                                        VerifyLogger.INSTANCE.error("X509CertUtil", "Failed to get cert from CertChain");
                                    } else {
                                        certs.add(cert);
                                    }
                                }
                            }

                            // At least one certificate must survive parsing for the chain to be
                            // checked.
                            if (certs.size() == 0) {
                                VerifyLogger.INSTANCE.error("MatchAppFinder", "certChain is empty");
                                verified = false;
                            } else {
                                // 读取内置的根证书
                                X509Certificate rootCert = null;
                                InputStream stream = null;
                                try {
                                    // The root comes from the app's bundled asset; any failure to
                                    // open or parse it leaves rootCert null, which fails the chain
                                    // below.
                                    stream = context.getResources().getAssets().open("ag_sdk_cbg_root.cer");
                                    rootCert = (X509Certificate) CertificateFactory.getInstance("X.509")
                                            .generateCertificate(stream);
                                } catch (Resources.NotFoundException e) {
                                    VerifyLogger.INSTANCE.error("X509CertUtil", "can not found cbg root cer");
                                } catch (IOException e) {
                                    VerifyLogger.INSTANCE.error("X509CertUtil", "can not open cbg root cer");
                                } catch (CertificateException e) {
                                    VerifyLogger.INSTANCE.error("X509CertUtil", "CertificateException");
                                } finally {
                                    // Closed in finally so the asset stream is released on parse
                                    // errors as well.
                                    if (stream != null) {
                                        try {
                                            stream.close();
                                        } catch (IOException e) {
                                            VerifyLogger.INSTANCE.error("X509CertUtil", "close stream failed");
                                        }
                                    }
                                }

                                // 自根证书起逐级校验证书链
                                boolean chainValid = false;
                                if (certs.size() != 0) {
                                    if (rootCert == null) {
                                        VerifyLogger.INSTANCE.error("X509CertUtil", "rootCert is null,verify failed ");
                                    } else {
                                        chainValid = true;
                                        try {
                                            // An expired or not-yet-valid root fails the whole
                                            // chain before any listed certificate is checked.
                                            rootCert.checkValidity();
                                        } catch (CertificateExpiredException | CertificateNotYetValidException e) {
                                            VerifyLogger.INSTANCE.error("X509CertUtil",
                                                    "verifyCertChain Exception:" + e.getMessage());
                                            chainValid = false;
                                        }
                                        if (chainValid) {
                                            PublicKey publicKey = rootCert.getPublicKey();
                                            // Walks from the last entry toward the leaf: the root
                                            // key verifies the last certificate, then each
                                            // certificate's key verifies the one before it, and
                                            // each must be within its validity period. For [leaf,
                                            // mid, top]: root verifies top, top verifies mid, mid
                                            // verifies leaf.
                                            for (int index = certs.size() - 1; index >= 0; index--) {
                                                X509Certificate cert = certs.get(index);
                                                if (cert == null) {
                                                    chainValid = false;
                                                    break;
                                                }
                                                try {
                                                    cert.verify(publicKey);
                                                    cert.checkValidity();
                                                    publicKey = cert.getPublicKey();
                                                } catch (CertificateException | NoSuchAlgorithmException
                                                        | InvalidKeyException | NoSuchProviderException
                                                        | SignatureException e) {
                                                    VerifyLogger.INSTANCE.error("X509CertUtil",
                                                            "verify failed " + e.getMessage());
                                                    chainValid = false;
                                                    break;
                                                }
                                            }
                                        }
                                        if (chainValid) {
                                            // 中间证书须为CA且具备证书签名用途
                                            for (int index = 1; index < certs.size(); index++) {
                                                X509Certificate cert = certs.get(index);
                                                if (cert == null || cert.getBasicConstraints() == -1
                                                        || !cert.getKeyUsage()[5]) {
                                                    chainValid = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }

                                if (!chainValid) {
                                    VerifyLogger.INSTANCE.error("MatchAppFinder", "failed to verify cert chain");
                                    verified = false;
                                } else {
                                    // The leaf is the first certificate that survived parsing; its
                                    // subject is checked and its public key verifies the meta-data
                                    // signature.
                                    X509Certificate leafCert = certs.get(0);
                                    if (!z.a(leafCert, "CN", oldExpectedCn)) {
                                        VerifyLogger.INSTANCE.error("MatchAppFinder", "CN is invalid");
                                        verified = false;
                                    } else if (!z.a(leafCert, "OU", oldExpectedOu)) {
                                        VerifyLogger.INSTANCE.error("MatchAppFinder", "OU is invalid");
                                        verified = false;
                                    } else {
                                        byte[] contentBytes;
                                        try {
                                            contentBytes = content.getBytes("UTF-8");
                                        } catch (UnsupportedEncodingException e) {
                                            VerifyLogger.INSTANCE.error("MatchAppFinder",
                                                    "checkCertChain UnsupportedEncodingException:", e);
                                            contentBytes = null;
                                        }
                                        byte[] signatureBytes = Base64Decoder.decode(signature);
                                        boolean signatureValid;
                                        // An empty decoded signature counts as invalid without
                                        // attempting verification.
                                        if (leafCert != null && contentBytes != null && signatureBytes.length != 0) {
                                            try {
                                                java.security.Signature verifier =
                                                        java.security.Signature.getInstance(leafCert.getSigAlgName());
                                                verifier.initVerify(leafCert.getPublicKey());
                                                verifier.update(contentBytes);
                                                signatureValid = verifier.verify(signatureBytes);
                                            } catch (NoSuchAlgorithmException | SignatureException
                                                    | InvalidKeyException e) {
                                                VerifyLogger.INSTANCE.error("X509CertUtil",
                                                        "failed checkSignature,Exception:", e);
                                                signatureValid = false;
                                            }
                                        } else {
                                            VerifyLogger.INSTANCE.warn("X509CertUtil", "checkSignature parameter is null");
                                            signatureValid = false;
                                        }
                                        if (signatureValid) {
                                            verified = true;
                                        } else {
                                            VerifyLogger.INSTANCE.error("MatchAppFinder", "signature is invalid");
                                            verified = false;
                                        }
                                    }
                                }
                            }
                        } else {
                            VerifyLogger.INSTANCE.error("MatchAppFinder", "args is invalid");
                            verified = false;
                        }
                        if (verified) {
                            signerValid = true;
                        } else {
                            VerifyLogger.INSTANCE.error("MatchAppFinder", "checkSinger failed");
                            signerValid = false;
                        }
                    } else {
                        // Reached when only one of the two signer meta-data keys is present.
                        VerifyLogger.INSTANCE.error("MatchAppFinder",
                                "skip package " + packageName + " for no signer or no certChain");
                        signerValid = false;
                    }
                    if (!signerValid) {
                        VerifyLogger.INSTANCE.error("MatchAppFinder", "checkSinger failed, packageName is " + packageName);
                        continue;
                    }
                    // Verified signers are marked non-legacy, which ranks them above whitelist
                    // matches during selection.
                    legacy = 0;
                }

                // With an empty preferred list every package keeps 0; otherwise the flag is
                // recomputed for each package.
                if (!oldPreferredPackages2.isEmpty()) {
                    preferred = 0;
                    for (String preferredPackage : oldPreferredPackages2) {
                        if (preferredPackage.equals(packageName)) {
                            preferred = 1;
                        }
                    }
                }

                if (!oldFilters2.isEmpty()) {
                    int matched = 0;
                    boolean allMatched = true;
                    for (MetaDataFilter filter : oldFilters2) {
                        if (oldMatchMode == 1) {
                            // Mode 1 needs every filter to match; the first miss sets the score to
                            // 0, and a full match scores 1 whatever the number of filters.
                            if (!metaData.containsKey(filter.key) || !metaData.get(filter.key).toString().equals(filter.value)) {
                                allMatched = false;
                                break;
                            }
                            matched = 1;
                        } else if (oldMatchMode == 2) {
                            // Mode 2 counts matches: filters {a=1, b=2} against meta-data a="1",
                            // b="3" score 1.
                            if (metaData.containsKey(filter.key) && metaData.get(filter.key).toString().equals(filter.value)) {
                                matched++;
                            }
                        } else {
                            VerifyLogger.INSTANCE.error("MatchAppFinder", "error input preferred package name");
                        }
                    }
                    filterMatch = allMatched ? matched : 0;
                }

                // Adds the package's declared base priority, or 1000 when it declares none.
                // Example: resolve priority 0 with base 5 gives 5, and with no key gives 1000, so
                // a declared base below 1000 ranks the package below undeclared ones of equal
                // resolve priority.
                if (metaData.containsKey("ag.application.base_priority")) {
                    try {
                        // If reading the value throws, 1000 is added just as when the key is
                        // absent.
                        priority += metaData.getInt("ag.application.base_priority");
                    } catch (Exception e) {
                        VerifyLogger.INSTANCE.error("MatchAppFinder", "skip package "
                                + metaData.getString("ag.application.base_priority") + " is not number");
                        priority += 1000;
                    }
                } else {
                    priority += 1000;
                }
                results.add(new MatchResult(packageName, priority, legacy, propertyMatch, preferred, filterMatch));
            }
            oldChoices = results;
        }

        String result;
        if (oldChoices == null || oldChoices.isEmpty()) {
            result = null;
        } else {
            // Selection narrows the list in a fixed order of property, preferred, non-legacy,
            // filter score, then priority; each stage replaces the list only if it keeps at least
            // one candidate, so a stage that no candidate qualifies for is ignored.
            List<MatchResult> propertyMatched = new ArrayList<>();
            for (MatchResult choice : oldChoices) {
                // Keeps candidates whose property matched or was not declared, dropping only
                // mismatches.
                if (choice.propertyMatch > -1) {
                    propertyMatched.add(choice);
                }
            }
            if (!propertyMatched.isEmpty()) {
                oldChoices = propertyMatched;
            }
            List<MatchResult> preferredChoices = new ArrayList<>();
            for (MatchResult choice : oldChoices) {
                if (choice.preferred == 1) {
                    preferredChoices.add(choice);
                }
            }
            if (!preferredChoices.isEmpty()) {
                oldChoices = preferredChoices;
            }
            List<MatchResult> nonLegacyChoices = new ArrayList<>();
            for (MatchResult choice : oldChoices) {
                if (choice.legacy == 0) {
                    nonLegacyChoices.add(choice);
                }
            }
            if (!nonLegacyChoices.isEmpty()) {
                oldChoices = nonLegacyChoices;
            }
            // 保留过滤匹配数最高的结果
            List<MatchResult> bestFilterChoices = new ArrayList<>();
            // Keeps every candidate tied at the highest filter score; starting at 0 means the list
            // is left unchanged when no candidate scores above 0. Trace: scores 0, 2, 1, 2 keep
            // the second and fourth candidates.
            int maxFilterMatch = 0;
            for (MatchResult choice : oldChoices) {
                int choiceFilterMatch = choice.filterMatch;
                if (choiceFilterMatch > maxFilterMatch) {
                    bestFilterChoices.clear();
                    maxFilterMatch = choice.filterMatch;
                } else if (choiceFilterMatch != maxFilterMatch) {
                    VerifyLogger.INSTANCE.info("OptimizationCenter", "condition Low level");
                    continue;
                }
                bestFilterChoices.add(choice);
            }
            if (!bestFilterChoices.isEmpty()) {
                oldChoices = bestFilterChoices;
            }
            if (oldChoices.size() > 0) {
                // 优先级相同时取靠后的包
                int maxPriority = 0;
                result = "";
                for (MatchResult choice : oldChoices) {
                    int choicePriority = choice.priority;
                    if (choicePriority >= maxPriority) {
                        result = choice.packageName;
                        maxPriority = choicePriority;
                    }
                }
            } else {
                result = "";
            }
        }
        return result;
    }

    /**
     * Only ACTIVITY and BROADCAST change the query method and read the resolved activityInfo;
     * SERVICE and a null type both query services and read serviceInfo.
     */
    public enum ComponentType {                                // 组件的类型
        ACTIVITY, SERVICE, BROADCAST
    }
}
