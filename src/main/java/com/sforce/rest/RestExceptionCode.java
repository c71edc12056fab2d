/*
 * Lists the named error categories available for REST failures, with Unknown among them.
 */
package com.sforce.rest;

public enum RestExceptionCode {
	Unknown, InvalidSessionId, InvalidOperation, InvalidUrl, InvalidUser, InvalidXml, FeatureNotEnabled, ExceededQuota, InternalServerError, ClientInputError, Timeout, InvalidVersion, HttpsRequired, UnsupportedContentType;
}
