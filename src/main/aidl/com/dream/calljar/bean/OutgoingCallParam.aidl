package com.dream.calljar.bean;

parcelable OutgoingCallParam;
