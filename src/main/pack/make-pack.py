#!/usr/bin/env python3
"""Builds src/main/assets/ww2res_2.0, the image pack that ResourcesManager unpacks at start (the file
stand-in serves the same bytes as ResPack_2.0.zip). The pack holds ui/res.ver (version=2.0) and
a plain solid placeholder for each image the code loads by file name from <storage>/.ww2/image/ui/.
Run from the project root: python3 src/main/pack/make-pack.py"""
import os, struct, zlib, zipfile

def png(w, h, rgb):  # one-colour palette, one bit a pixel
    raw = (b"\0" + b"\0" * ((w + 7) // 8)) * h
    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 1, 3, 0, 0, 0))
            + chunk(b"PLTE", bytes(rgb))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))

# name -> (width, height, colour); groups get colours that tell them apart
images = {}
for i in list(range(23)) + ["22_1", "22_2", "7_1", "7_2", "8_1", "14_1"]:
    images["b%s" % i] = (48, 48, (70, 110, 170))                       # ImageResources.imageNames
for prefix, n, colour in (("ani_fix", 5, (200, 150, 40)), ("ani_destroyok", 14, (190, 60, 50)),
                          ("ani_buildok", 12, (60, 170, 80)), ("ani_destory", 4, (150, 40, 40)),
                          ("ani_speed", 3, (80, 180, 200))):
    for i in range(1, n + 1):
        images["%s%d" % (prefix, i)] = (64, 64, colour)
for i in range(10):
    images["legion_building_%d" % i] = (120, 90, (140, 100, 160))   # game/legion/BuildingData
for i in range(5):
    images["legion_building_s%d" % i] = (120, 90, (120, 80, 140))   # game/legion/LegionBuildingLayout
images.update({
    "legion_energy": (60, 60, (220, 200, 60)),
    "legion_capital_bg": (1200, 640, (96, 84, 70)),
    "legion_suburbs_bg": (1200, 640, (84, 96, 70)),
    "level_g": (24, 24, (230, 200, 40)),
    "military_bkg": (671, 640, (74, 104, 64)),
    "military_bkg1": (337, 640, (64, 94, 84)),
    "military_ship": (300, 640, (50, 80, 120)),
    "reszone_bkg": (1200, 640, (110, 96, 60)),
    "battlefield1": (400, 240, (100, 90, 60)),
    "battlefield2": (400, 240, (90, 100, 60)),
    "battlecity1": (400, 240, (90, 80, 80)),
    "battlecity2": (400, 240, (80, 80, 100)),
})

root = os.path.dirname(os.path.abspath(__file__)) + "/../../.."
for path in [os.path.join(root, "src/main/assets/ww2res_2.0")]:
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with zipfile.ZipFile(path, "w", zipfile.ZIP_DEFLATED) as z:
        z.writestr(zipfile.ZipInfo("ui/", (2000, 1, 1, 0, 0, 0)), "")  # unzip makes folders from their entries
        for name in sorted(images):
            w, h, c = images[name]
            z.writestr(zipfile.ZipInfo("ui/%s.png" % name, (2000, 1, 1, 0, 0, 0)), png(w, h, c))
        z.writestr(zipfile.ZipInfo("ui/res.ver", (2000, 1, 1, 0, 0, 0)), "version=2.0\n")
    print(path, os.path.getsize(path), "bytes,", len(images), "images")
