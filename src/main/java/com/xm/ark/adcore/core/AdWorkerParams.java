package com.xm.ark.adcore.core;

/**
 * Parameters handed on to an AdWorker and its loaders.
 */
public class AdWorkerParams {
}
