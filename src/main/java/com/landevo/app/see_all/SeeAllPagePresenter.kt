package com.landevo.app.see_all
