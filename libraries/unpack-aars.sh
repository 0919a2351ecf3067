#!/bin/bash
# Unzips each AAR copied to target/aar into target/aar-unpacked/<name>/ (res, assets, R.txt and manifest,
# read by app/aapt2.sh) and its classes.jar (plus any libs/*.jar) into this module's target/classes.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p aar-unpacked aar-classes-stamps
# target/classes wiped (or never filled): unzip every classes.jar again
[ -d classes ] || rm -f aar-classes-stamps/*
mkdir -p classes
shopt -s nullglob
for aar in aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=aar-unpacked/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.unpacked"
  fi
  stamp=aar-classes-stamps/$name
  if [ ! -f "$stamp" ] || [ "$dir/.unpacked" -nt "$stamp" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d classes; fi
    done
    touch "$stamp"
  fi
done
rm -f classes/META-INF/MANIFEST.MF
